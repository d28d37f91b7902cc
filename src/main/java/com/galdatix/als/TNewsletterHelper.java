/*
 * An HTTP client for newsletter subscription that acts as the completion callback for its own
 * requests. p_Init3 stores the id and both URLs, and it must run before either request is sent.
 * p_CheckSubscriptionStatus sends a GET, whose reply becomes a status code that
 * p_GetSubscriptionStatus reads. p_SingUp sends a multipart POST and reports the reply to the
 * caller's listener as a code from 1 to 4. p_OnHttpRequestComplete routes each finished request by
 * comparing it with the stored request objects.
 */
package com.galdatix.als;

class TNewsletterHelper implements c_IOnHttpRequestComplete
{

public final TNewsletterHelper m_TNewsletterHelper_new()
{

	// Status stays 0 until a GET reply arrives; after that it is 1 for registered, 2 for not
	// registered and 3 for any other reply.
	m_subscriptionStatus = 0;
	// The same boundary string goes into both the body delimiters and the Content-Type header, so
	// the two must stay identical.
	m_boundary = "-----------------------------23281168279961";
	return this;
}
	

public final int p_Init3(String t_udid,String t_getUrl,String t_postUrl)
{
	m_udid = t_udid;
	m_getUrl = t_getUrl;
	m_postUrl = t_postUrl;
	return 0;
}


public final int p_CheckSubscriptionStatus()
{
	// The id is sent as the aid query parameter, giving a URL of the form getUrl?aid=id.
	m_getRequest = new HttpRequest().m_HttpRequest_new2("GET",m_getUrl + "?aid=" + m_udid,this);
	m_getRequest.p_Send();
	return 0;
}


public final int p_GetSubscriptionStatus()
{
	return m_subscriptionStatus;
}


public final int p_SingUp(String t_name,String t_email,String t_list,c_IOnSingUpRequestComplete t_onComplete)
{
	// A new call replaces both the stored listener and m_postRequest, so only the latest sign-up
	// is reported.
	m_onPostRequestComplete = t_onComplete;
	
	String t_data = "";
	
	//Name
	t_data += "--" + m_boundary + "\r\n";
	t_data += "Content-Disposition: form-data; name=\"name\"" + "\r\n";
	t_data += "\r\n";
	// Each part is a delimiter line, a Content-Disposition header, a blank line and then the
	// value, inserted as given.
	t_data += t_name + "\r\n";
	
	//Email
	t_data += "--" + m_boundary + "\r\n";
	t_data += "Content-Disposition: form-data; name=\"email\"" + "\r\n";
	t_data += "\r\n";
	t_data += t_email + "\r\n";
	
	//AdvertisingID
	t_data += "--" + m_boundary + "\r\n";
	t_data += "Content-Disposition: form-data; name=\"AdvertisingID\"" + "\r\n";
	t_data += "\r\n";
	t_data += m_udid + "\r\n";
	
	//List
	t_data += "--" + m_boundary + "\r\n";
	t_data += "Content-Disposition: form-data; name=\"list\"" + "\r\n";
	t_data += "\r\n";
	t_data += t_list + "\r\n";
	
	//Boolean
	t_data += "--" + m_boundary + "\r\n";
	t_data += "Content-Disposition: form-data; name=\"boolean\"" + "\r\n";
	t_data += "\r\n";
	t_data += "true\r\n";
	
	//tail
	t_data += "--" + m_boundary + "--" + "\r\n";
	t_data += "\r\n";
	
	m_postRequest = new HttpRequest().m_HttpRequest_new2("POST",m_postUrl,this);
	m_postRequest.p_Send2(t_data,"multipart/form-data; boundary=" + m_boundary,"utf8");
	return 0;
}


public final int p_OnGetRequestComplete()
{
	String t_response = m_getRequest.p_ResponseText();
	if(t_response.compareTo("registered") == 0)
	{ 
		m_subscriptionStatus = 1;
	}
	else if(t_response.compareTo("not_registered") == 0)
	{ 
		m_subscriptionStatus = 2; 
	}
	else
	{
		m_subscriptionStatus = 3;  
	}
			
	return 0;
}


public final int p_OnPostRequestComplete()
{
	String t_response = "";
	// Status 0 is reported as 3, the same as an unrecognised reply. Otherwise "1" maps to 1, the
	// invalid-email text to 2 and the already-subscribed text to 4.
	if(m_postRequest.p_Status() != 0)
	{
		t_response = m_postRequest.p_ResponseText();
		
		if(t_response.compareTo("Invalid email address.") == 0)
		{ 
			m_onPostRequestComplete.p_OnSingUpRequestComplete(2); 
		}
		else if(t_response.compareTo("1") == 0)
		{ 
			m_onPostRequestComplete.p_OnSingUpRequestComplete(1); 
		}
		else if(t_response.compareTo("Already subscribed.") == 0)
		{
			m_onPostRequestComplete.p_OnSingUpRequestComplete(4);
		}
		else
		{
			m_onPostRequestComplete.p_OnSingUpRequestComplete(3); 
		}
	}
	else
	{
		m_onPostRequestComplete.p_OnSingUpRequestComplete(3);
	}

	return 0;
}


@Override
public final void p_OnHttpRequestComplete(HttpRequest t_req)
{
	// The routing uses identity, not equality, and the two checks are independent ifs.
	if(t_req == m_getRequest)
	{
		p_OnGetRequestComplete();
	}
	
	if(t_req == m_postRequest)
	{
		p_OnPostRequestComplete();
	}

}


int m_subscriptionStatus = 0;
String m_boundary = "";
String m_udid = "";
String m_getUrl = "";
String m_postUrl = "";
HttpRequest m_getRequest = null;
c_IOnSingUpRequestComplete m_onPostRequestComplete = null;
HttpRequest m_postRequest = null;
static TNewsletterHelper m_instance;
}
