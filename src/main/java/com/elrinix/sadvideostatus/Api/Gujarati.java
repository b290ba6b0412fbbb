package com.elrinix.sadvideostatus.Api;

/**
 * A Gujarati video has the same name and address as an English one.
 */
public class Gujarati extends English {
}
