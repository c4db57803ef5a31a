// Stand-in for Firebase in-app messaging's MessageType.
package ub;

public enum MessageType {
    CARD, MODAL, BANNER, IMAGE_ONLY
}
