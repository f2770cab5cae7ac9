/*
 * Empty base class that entity types can extend; it declares no fields or behavior.
 */
package com.vallelia.base;

public class BaseEnity {
}
