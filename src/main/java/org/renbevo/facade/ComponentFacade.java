/*
 * Declares an empty interface, so implementing it adds no methods.
 */
package org.renbevo.facade;

public interface ComponentFacade {

}
