// Stand-in for the privacy SDK's entry handler (not served by any registry): the scope of one
// guarded call, handed to the handler when the call begins and again when it ends.
package entrycontext

class InvokeScope
