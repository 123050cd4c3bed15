// Stand-in for the media kit's toolbar layer (part of the video layer SDK, a player and renderer; no registry serves it):
// what a toolbar view is handed to call back.
package media.kit.app.video.layer.toolbar

interface ToolbarCallback
