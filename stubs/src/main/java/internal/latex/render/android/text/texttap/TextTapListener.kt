// Stand-in for the LaTeX view SDK's text tap listener (outside SDK, no registry serves it).
package internal.latex.render.android.text.texttap

interface TextTapListener
