package com.bytedance.helios.network.pipeline.recognize

import app.config3.NetworkConfig
import com.bytedance.helios.network.NetworkComponent
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkDomainRecognizeTest {

    @After
    fun tearDown() {
        NetworkComponent.settings = null
    }

    @Test
    fun cdnRequestsAreToldApartByTheNetworkConfigsPathsAndDomains() {
        NetworkComponent.settings = NetworkComponent.Settings(
            NetworkConfig(cdnDomainList = setOf("static.example"), cdnPathList = setOf("/tos-"))
        )

        assertTrue(NetworkDomainRecognize.isCdn("api.example", "/tos-abc/img.png"))
        assertTrue(NetworkDomainRecognize.isCdn("img.static.example", "/a.png"))
        assertFalse(NetworkDomainRecognize.isCdn("api.example", "/v1/user"))
    }
}
