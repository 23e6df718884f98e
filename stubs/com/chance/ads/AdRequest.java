/* Stand-in for the Chance ad network SDK (not the real one): a request for an ad. */
package com.chance.ads;

public class AdRequest {
}
