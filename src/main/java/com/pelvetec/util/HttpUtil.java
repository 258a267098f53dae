package com.pelvetec.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.ByteArrayBuffer;

/**
 * This class is used for all http requests. Performs methods like get Data From URL etc.
 */
public class HttpUtil {

	static Context context;
	private static HttpClient httpClient;
	
	/**
	 * Used to initialize any context parameters to be used in this class.
	 */
	public static void init(Context context){
		// The context must be stored before the client is built, because createHttpClient reads it
		// for the connectivity service and the content resolver.
		HttpUtil.context = context;
		httpClient = createHttpClient();
	}
	
	/**
	 * Method that retrieves or creates a singleton for the {@link HttpClient}, 
	 * providing an instance that is reused across the app.
	 *
	 * @return {@link HttpClient} instance.
	 */
	public static HttpClient getHttpClient(){
		if(httpClient == null){
			httpClient = createHttpClient();
		}
		return httpClient;
	}
	
	/**
	 * This method performs the http get and retrieves data from the web
	 * @param url the url whose data we need
	 * @return string containing requested data
	 */
	public static String getDataFromURL(String url) {
		// Returns the literal "NO NETWORK" rather than null when the flag is false, so callers
		// must check for that value as well as for null.
		if (!NetworkBroadcastReceiver.isNetworkAvailable) {
			return "NO NETWORK";
		}
		// Stays null on a non-200 status or on any exception.
		String data = null;
		InputStream is = null;
		BufferedInputStream bis = null;
		try{
			HttpGet request = new HttpGet(url);
			HttpResponse response = getHttpClient().execute(request);
			int sc = response.getStatusLine().getStatusCode();
			Log.d("status", sc + "");
			// On a non-200 reply the body is read only to log it, and null is returned.
			if (sc != HttpStatus.SC_OK) {// if not 200
				System.out.println("Not 200");
				ByteArrayOutputStream ostream = new ByteArrayOutputStream();
				response.getEntity().writeTo(ostream);
				Log.e("HTTP CLIENT", ostream.toString());
			} else {
				System.out.println("200");
				is = response.getEntity().getContent();
				bis = new BufferedInputStream(is);
				ByteArrayBuffer ba = new ByteArrayBuffer(50);
			    int curr = 0;
			    // Reads one byte at a time; the buffer starts at 50 bytes and grows as needed.
			    while ((curr = bis.read()) != -1) {
			       ba.append((byte)curr);
			    }
			    // Decodes with the platform default charset. The UTF-8 content charset in the
			    // params is not used here.
			    data = new String(ba.toByteArray()); // Convert the
													 // required data to
													 // string
			}
		}catch(Exception e){
			// Any failure, such as a malformed URL or an I/O error, is logged here and the method
			// returns null.
			Log.e("HTTPUtil","EXCEPTION",e);
			e.printStackTrace();
	    }finally {
			try {
				if(is != null){
					is.close();
				}
				if (bis != null) {
					bis.close();
				}
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
		return data;
	}
	
	/**
	 * Generates a {@link HttpClient} instance with the proper configuration attached,
	 * using the preferred APN proxy when WIFI is not connected.
	 *
	 * @return {@link HttpClient} configured {@link HttpClient}.
	 */
	private static final HttpClient createHttpClient() {
		SchemeRegistry supportedSchemes = new SchemeRegistry();

		// Register the "http" protocol scheme, it is required
		// by the default operator to look up socket factories.
		SocketFactory sf = PlainSocketFactory.getSocketFactory();
		// Only plain http on port 80 is registered, so requests with any other scheme fail in
		// execute.
		supportedSchemes.register(new Scheme("http", sf, 80));
		// Set some client http client parameter defaults.
		final HttpParams httpParams = createHttpParams();
		// The thread-safe manager lets the one shared client serve concurrent callers.
		final ClientConnectionManager ccm = new ThreadSafeClientConnManager(httpParams, supportedSchemes);
		DefaultHttpClient defaultHttpClient = new DefaultHttpClient(ccm, httpParams);
		
	    ConnectivityManager connectivityManager= (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);		     
		Log.d("WAP","connectivityManager :::: "+connectivityManager);
		     
		     NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		     Log.d("WAP","wifiNetInfo :::: "+wifiNetInfo);
		     
		     // The preferred APN proxy is read only when Wi-Fi is not connected. On Wi-Fi the
		     // client connects directly.
		     if (!wifiNetInfo.isConnected()) {
		    	 
					Log.d("WAP", "WIFI not connected");

					Uri PREFERRED_APN_URI = Uri.parse("content://telephony/carriers/preferapn");
					Cursor cursor = context.getContentResolver().query(PREFERRED_APN_URI,
							new String[] { "proxy", "port" }, null, null, null);
					Log.d("WAP", "cursor.getCount :::: " + cursor.getCount());
					// Only the first row is used. An empty result leaves the client without a
					// proxy.
					if (cursor.getCount() > 0) {
						Log.d("WAP", "cursor count greater than 0");

						cursor.moveToFirst();

						String proxyServer = cursor.getString(0);
						Log.d("WAP", "proxyServer ::: " + proxyServer);

						int proxyPort = cursor.getInt(1);
						Log.d("WAP", "proxyPort ::: " + proxyPort);

						// A proxy is set only when the host is non-blank and the port is above 0.
						// A row with port 0 leaves a direct connection.
						if (proxyServer != null && proxyServer.trim().length() > 0 && proxyPort > 0) // Set proxy if available
					     {
							HttpHost proxy = new HttpHost(proxyServer, proxyPort, "http");
							Log.d("WAP", "proxy ::: " + proxy);

							defaultHttpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
					     }

						Log.d("WAP", "PROXYSERVER : " + proxyServer + " PROXYPORT : " + proxyPort);
					}
					cursor.close();
		     }
		     Log.d("WAP","defaultHttpClient ::: "+defaultHttpClient);
		     
	    	return defaultHttpClient;
	}

	/**
	 * Generates a {@link HttpParams} instance for HTTP/1.0 with UTF-8 content.
	 *
	 * @return {@link HttpParams}
	 */
	private static final HttpParams createHttpParams() {
		final HttpParams params = new BasicHttpParams();

		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_0);
		HttpProtocolParams.setContentCharset(params, "UTF-8");
		
		HttpProtocolParams.setUseExpectContinue(params, true);

		return params;
	}
	
	/**
	 * Uses the field without a null check, so init must have run first. Returns null on a non-200
	 * status or any exception.
	 */
	public static final Drawable loadImageFromWebOperations(String url) 
	{ 
		try 
		{ 
			Drawable d;
			HttpGet request = new HttpGet(url);
			try{
				HttpResponse response = httpClient.execute(request);	
				if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK){
					ByteArrayOutputStream ostream = new ByteArrayOutputStream();
                    response.getEntity().writeTo(ostream);
					Log.e("HTTP CLIENT",ostream.toString());
					ostream.close();
				}else{
					InputStream inputstream = response.getEntity().getContent();	
					d = Drawable.createFromStream(inputstream, "srcName");
					inputstream.close();
					return d;
				}	
			}catch(Exception e){
				Log.e("HttpUtil", "Exc=" + e);
				return null;
			}
			return null;
		} 
		catch (Exception e){ 
			Log.e("HttpUtil", "Exc="+e); 
			return null; 
		} 
	}
	
}
