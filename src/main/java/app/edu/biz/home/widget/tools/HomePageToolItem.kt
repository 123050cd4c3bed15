package app.edu.biz.home.widget.tools

/**
 * One tool shown in the home page tools row.
 */
data class HomePageToolItem(val name: String, val icon: String, val jumpUri: String, val category: Int)
