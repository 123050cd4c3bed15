package app.core.main.feature.banner.content

/** A benefits banner's content: the tickets it gives. */
class BenefitsInfo {
    var ticketCount: Int = 0
}
