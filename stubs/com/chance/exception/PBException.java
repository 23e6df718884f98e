/* Stand-in for the Chance ad network SDK (not the real one): an ad's failure. */
package com.chance.exception;

public class PBException extends Exception {
    public PBException(String message) {
        super(message);
    }
}
