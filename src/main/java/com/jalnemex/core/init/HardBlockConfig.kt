package com.jalnemex.core.init

/**
 * The sandbox's hard block rules as the settings deliver them. Written with no members: the code
 * only hands it on, to the sandbox SDK, and reads none.
 */
class HardBlockConfig
