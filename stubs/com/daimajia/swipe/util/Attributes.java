// Stand-in for daimajia's swipe Attributes (library 1.2.0 is built on the pre-androidx support library).
package com.daimajia.swipe.util;

public class Attributes {
    public enum Mode { Single }
}
