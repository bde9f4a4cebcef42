/*
 * Holds two public sets of event names, event and unevent, both null until assigned.
 */
package com.common.bridge.bean;

import java.io.Serializable;
import java.util.HashSet;

public class ZBJTAppEventBean implements Serializable {
    public HashSet<String> event;
    public HashSet<String> unevent;
}
