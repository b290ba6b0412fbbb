package com.elrinix.sadvideostatus.Api;

/**
 * A Hindi video: a name and an address, the fields that English holds.
 */
public class Hindi extends English {
}
