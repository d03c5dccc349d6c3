/*
 * Checks that App.main, run with no arguments, prints exactly one "Hello World!" line.
 */
package net.norvavik;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AppTest {

    @Test
    public void printsGreeting() {
        assertEquals("Hello World!\n", Output.of(() -> App.main(new String[0])));
    }
}
