package com.bytedance.helios.apimonitor.permission

/** The privacy monitor's service that follows runtime-permission requests and their pop-ups. */
interface IPermissionPopUpService
