package components

import contracts.EventStorageApi

/** The IAP event storage AppServices creates. */
class EventStorage : EventStorageApi
