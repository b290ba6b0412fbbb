package com.elrinix.sadvideostatus.Api;

/**
 * A Hindi video has the same name and address as an English one.
 */
public class Hindi extends English {
}
