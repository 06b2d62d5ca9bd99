package com.ixlatec.app

import org.junit.rules.ExternalResource
import stub.backend.Backend

/**
 * The backend stand-in on 127.0.0.1:8765, where the test build's app calls it: for a test class (its @ClassRule)
 * or for each test (a @Rule); [demo] is the seeded demo@example.com's demo account.
 */
class BackendRule : ExternalResource() {
    lateinit var backend: Backend
    val demo get() = backend.store.accounts.first { it.user.email == "demo@example.com" && it.demo }

    override fun before() { backend = Backend().start(8765) }

    override fun after() = backend.shutdown()
}
