/*
 * Turns a KeyError into an SdkException whose message names the failing key and, where the variant
 * has them, the JSON types or the rejected value.
 */
package cyvidor

/**
 * Because the when is used as an argument, it must cover every KeyError subtype. With no argument
 * the type is EmptyKey and the message is the generic one.
 */
class ErrorTypeException(val type: KeyError = KeyError.EmptyKey) :
    SdkException(
        when (type) {
            is KeyError.EmptyKey -> "An error occurred on framework app"
            is KeyError.NoKey -> "Parse error. No \"${type.key}\" key found"
            is KeyError.InvalidJsonType -> "Parse error. An \"${type.expectedJsonType.typeName}\" " +
                    "was expected but a \"${type.jsonType.typeName}\" was received " +
                    "for key \"${type.key}\""
            is KeyError.Encoding -> "Encoding error. Invalid key \"${type.key}\" value " +
                    "\"${type.value}\""
        }
    )
