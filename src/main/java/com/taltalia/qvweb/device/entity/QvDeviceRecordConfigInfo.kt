package com.taltalia.qvweb.device.entity

/**
 * Every field is nullable, so any setting may be left unset.
 */
data class QvDeviceRecordConfigInfo (
    var channelNo: Int?,
    var recordStream: String?,
    var prerecord: Int?,
    var redundancy: Boolean?,
    var packetLength: Int?,
    var recordControl: String?,
    var recordSchedule: QvRecordSchedule?
) {
    /**
     * The string fields are not restricted to these values, and nothing here checks them.
     */
    companion object {
        /** Record stream type: main stream */
        const val RECORD_STREAM_MAIN = "main"
        /** Record stream type: sub stream */
        const val RECORD_STREAM_SUB = "sub"
        /** Record stream type: mainStream and sub Stream */
        const val RECORD_STREAM_ALL = "all"
        /** Record schedule type: continuous record */
        const val RECORD_TYPE_STANDARD  = "standard"
        /** Record schedule type: alarm record */
        const val RECORD_TYPE_ALARM     = "alarm"
        /** Record schedule type: motion alert record */
        const val RECORD_TYPE_MD        = "md"
        /** Record control: follow record schedule */
        const val RECORD_CONTROL_SCHEDULE  = "schedule"
        /** Record control: record manual */
        const val RECORD_CONTROL_MANUAL    = "manual"
        /** Record control: stop record */
        const val RECORD_CONTROL_STOP      = "stop"
    }

    /**
     * There is one list per weekday, and a null list and an empty list are not equal.
     */
    data class QvRecordSchedule(
        var sundayScheduleList: List<QvScheduleTimeInfo>?,
        var mondayScheduleList: List<QvScheduleTimeInfo>?,
        var tuesdayScheduleList: List<QvScheduleTimeInfo>?,
        var wednesdayScheduleList: List<QvScheduleTimeInfo>?,
        var thursdayScheduleList: List<QvScheduleTimeInfo>?,
        var fridayScheduleList: List<QvScheduleTimeInfo>?,
        var saturdayScheduleList: List<QvScheduleTimeInfo>?
    )

    /**
     * start and end are plain strings, so no format or ordering between them is checked.
     */
    data class QvScheduleTimeInfo(
        var type: String?,
        var start: String?,
        var end: String?
    )
}
