package com.veldanix.bikeapp.model

/**
 * Three span values and notes tied to an article data id.
 */
interface SagData {
    var id: Long
    val articleDataId: Long
    var personalNotes: String?
    var withoutRiderSpan: Int
    var withRiderSpan: Int
    var onStandSpan: Int
}
