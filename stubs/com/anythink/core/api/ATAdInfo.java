package com.anythink.core.api;

/** Stand-in for the TopOn ad SDK's info on a shown ad: it carries nothing. */
public class ATAdInfo {
}
