/*
 * Remote invocation factory that wraps each intercepted method call in a new
 * CloudContextPropagatingRemoteInvocation. CloudServerClientFactory installs it on every proxy it
 * creates.
 */
package com.torlelin.cloudserver.api;

import org.aopalliance.intercept.MethodInvocation;
import org.springframework.remoting.support.RemoteInvocation;
import org.springframework.remoting.support.RemoteInvocationFactory;

public class CloudContextPropagatingRemoteInvocationFactory implements
		RemoteInvocationFactory {

	@Override
	public RemoteInvocation createRemoteInvocation(
			MethodInvocation methodInvocation) {
		return new CloudContextPropagatingRemoteInvocation(methodInvocation);
	}

}
