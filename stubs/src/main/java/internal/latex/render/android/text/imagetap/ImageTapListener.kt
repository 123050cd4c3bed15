// Stand-in for the LaTeX view SDK's image tap listener (outside SDK, no registry serves it).
package internal.latex.render.android.text.imagetap

interface ImageTapListener
