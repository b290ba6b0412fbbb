package com.elrinix.sadvideostatus.Api;

/**
 * A Gujarati video: a name and an address, the fields that English holds.
 */
public class Gujarati extends English {
}
