/*
 * Android entry activity; all behaviour comes unchanged from Capacitor's BridgeActivity.
 */
package com.rennolio.ifoundanapp;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
