/*
 * Serializable message category type that holds no state of its own.
 */
package atg.arm.respond.bean;

import java.io.Serializable;

/**
 * The category that a message is classified in (see Classification).
 */
public class Category implements Serializable {

  private static final long serialVersionUID = 1L;
}
