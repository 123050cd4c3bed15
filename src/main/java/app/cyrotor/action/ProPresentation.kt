/*
 * Closed set of presentation modes: Idle, or a guide of fake cards in loading or loaded form.
 */
package app.cyrotor.action

internal sealed interface ProPresentation {
    public object Idle : ProPresentation

    /**
     * Only this loading form carries a generationId alongside its fake cards.
     */
    public data class PurchaseGuideLoading(
        val fakeCards: List<CyroTorFakeProCardUiState>,
        val generationId: Long,
    ) : ProPresentation

    public data class PurchaseGuide(
        val fakeCards: List<CyroTorFakeProCardUiState>,
    ) : ProPresentation
}
