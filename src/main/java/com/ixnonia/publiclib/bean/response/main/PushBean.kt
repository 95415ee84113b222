package com.ixnonia.publiclib.bean.response.main

/**
 *
 *   推送回来的铃声对象
 *
 **/
data class PushBean(

    var sound: String = ""

)
