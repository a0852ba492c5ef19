/*
 * Serializable group type for messages that holds no state of its own.
 */
package atg.arm.respond.bean;

import java.io.Serializable;

/**
 * A group that a message is classified to or assigned to (see Classification).
 */
public class Group implements Serializable {

  private static final long serialVersionUID = 1L;
}
