/*
 * Subclass of Spring Security's ContextPropagatingRemoteInvocation whose only constructor passes
 * the method invocation to the superclass and adds no behaviour.
 */
package com.torlelin.cloudserver.api;

import org.aopalliance.intercept.MethodInvocation;
import org.springframework.security.remoting.rmi.ContextPropagatingRemoteInvocation;

public class CloudContextPropagatingRemoteInvocation extends ContextPropagatingRemoteInvocation {

	public CloudContextPropagatingRemoteInvocation(MethodInvocation methodInvocation) {
		super(methodInvocation);
	}
}
