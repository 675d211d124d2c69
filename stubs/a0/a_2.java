/*
 * Stand-in for the language runtime's abstract source of a java.util.Random.
 */
package a0;

import java.util.Random;

public abstract class a_2 {
    public abstract Random b();
}
