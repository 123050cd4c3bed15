// Stand-in for the start-up scheduler SDK's (com.bytedance.lego.init, served by no registry) period
// of the Application's and the main Activity's life cycle in which a start-up task runs; NONE marks
// the table's period markers. Only the periods the app names are listed, in life-cycle order.
package com.bytedance.lego.init.model;

public enum InitPeriod {
    APP_ATTACHBASE2SUPER,
    APP_SUPER2ATTACHBASEEND,
    APP_ONCREATE2SUPER,
    APP_SUPER2ONCREATEEND,
    MAIN_ONCREATE2SUPER,
    MAIN_SUPER2ONCREATEEND,
    MAIN_ONRESUME2SUPER,
    MAIN_SUPER2ONRESUMEEND,
    NONE
}
