/*
 * An empty final class: no fields, no methods, no behavior.
 */
package cn.torvavel.ar;

public final class ArPlaceholder {
}
