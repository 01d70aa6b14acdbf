/*
 * An empty interface: it declares no methods for an implementer.
 */
package com.torvodex.yizhida.activity.login;

public interface WelcomeView {
}
