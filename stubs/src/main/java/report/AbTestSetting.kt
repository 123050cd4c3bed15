// Stand-in for the Spark SDK's security report helper type (outside SDK, no registry serves it); the
// security center never holds one, so nothing is reported.
package report

class AbTestSetting
