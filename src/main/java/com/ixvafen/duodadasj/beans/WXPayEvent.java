/*
 * Carries no fields, so only its type distinguishes this event.
 */
package com.ixvafen.duodadasj.beans;

public class WXPayEvent {
}
