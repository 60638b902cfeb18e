package app.timeline

/**
 * Implemented by the timeline screen. Each show method receives one filter's items, or null when
 * the request failed; onTimelineReady tells that the four "All" requests have answered.
 */
interface TimelineView {
    /**
     * Null means this request failed, not that it found no items.
     */
    fun showCallLogs(data: List<TimelineItem>?)

    fun showPrescriptions(data: List<TimelineItem>?)

    fun showTreatmentPlans(data: List<TimelineItem>?)

    fun showFiles(data: List<TimelineItem>?)

    fun onTimelineReady()
}
