package com.taltalia.qvweb.device.entity

/**
 * 设备综合设置信息
 */
data class QvDeviceGeneralSettingInfo(
    var language: String?,
    var supportLanguages: String?,  //支持语言集
    var isAutoSyncTime: Boolean?,
    var timeZone: String?,
    var dateTime: String?,
    var dateSplit: String?,
    var supportDateSplits: String?, //支持日期分隔符
    var dateFormat: String?,
    var supportDateFormats: String?,  //支持日期格式
    var timeFormat: String?,
    var supportTimeFormats: String?,  //支持时间格式
    var dst: QvDeviceSummerTime?,
    var onStorageFull: String?,
    var deviceId: String?,
    var videoStandard: String?,
    var supportVideoStandards: String?, //支持视频制式
    var hostName: String?,
    var isSupportHostName: Boolean?
)
