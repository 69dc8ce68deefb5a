/*
 * Stand-in for the generated class that hides this code's strings: it returns its argument unchanged,
 * so each hidden string comes back as the empty string it was written as. It decodes nothing.
 */
package com.simplecreator.template;

public final class StringFog
{
    public static String decrypt(String data)
    {
        return data;
    }
}
