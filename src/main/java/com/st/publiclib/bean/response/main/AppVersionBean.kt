/*
 * Holds one immutable parameter record: id, key, name, value and description, plus untyped
 * created, updated and dbName fields.
 */
package com.st.publiclib.bean.response.main

data class AppVersionBean(
    val created: Any,
    val dbName: Any,
    val id: Int,
    val parmDesc: String,
    val parmKey: String,
    val parmName: String,
    val parmValue: String,
    val updated: Any
)
