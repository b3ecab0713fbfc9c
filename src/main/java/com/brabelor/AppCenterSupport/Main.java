/*
 * Program entry point whose main method is empty, so running it does nothing.
 */
package com.brabelor.AppCenterSupport;

public class Main {

    public Main() {
    }

    /**
     * @param args void
     */
    public static void main(String[] args) {
    }
}
