/*
 * Spring component that fetches beans from its application context by type and reports whether the
 * injected startup setting selects mode "1".
 */
package com.zalsavan.platform.permission;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.support.ApplicationObjectSupport;
import org.springframework.stereotype.Component;

/**
 * 数据访问层服务类
 */
@Component
public class DataAccessLayerService extends ApplicationObjectSupport implements InitializingBean {
	
	/**
	 * Keeps the default "2" when no value is injected, so getStartUpModel then returns false.
	 */
	@Value("#{configProperties['server.startup']}")
	private	String	startUpModel="2";
	
	
	@Override
	public void afterPropertiesSet() throws Exception {
		
	}

	/**
	 * Any exception during lookup, such as no matching bean or several, becomes null, so callers
	 * must null-check.
	 */
	public Object		getBean(Class clazz)
	{
		try
		{
			return(this.getApplicationContext().getBean(clazz));
		}
		catch(Exception e)
		{
			return(null);
		}
	}

	/**
	 * True only for exactly "1"; null, "2" or any other text gives false.
	 */
	protected	boolean		getStartUpModel()
	{
		if( "1".equals(this.startUpModel) )
		{
			return (true);
		}else
		{
			return (false);
		}
	}
	
}
