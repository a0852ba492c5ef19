/*
 * Starts a new C2C call once for a session: when the session holds the C2CRequestData stored by
 * C2CRequestInitialization and the user is logged in, it calls C2CTools.startNewC2CCall inside a
 * transaction demarcation. It then passes the request down the pipeline and removes the data from
 * the session. Without data, or before login, the request passes through unchanged and the data
 * stays for a later request.
 */
package atg.svc.clicktoconnect;

import atg.dtm.TransactionDemarcation;
import atg.dtm.TransactionDemarcationException;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.pipeline.InsertableServletImpl;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.transaction.TransactionManager;

/**
 * Starts a new C2C call for a logged in session holding C2CRequestData,
 * then removes the C2CRequestData from the session.
 */
public class C2CEnvironmentInitialization extends InsertableServletImpl {
	// The class version string
	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/ClickToConnect/src/classes/atg/svc/clicktoconnect/C2CEnvironmentInitialization.java#2 $$Change: 768842 $";


	// ----------------------------------------
	// class variables
	
	protected C2CTools mC2CTools;

	protected TransactionManager mTransactionManager;

	// ----------------------------------------
	// class methods
	
	public C2CTools getC2CTools() {
		return mC2CTools;
	}

	public void setC2CTools(C2CTools pTools) {
		mC2CTools = pTools;
	}

	public void setTransactionManager(TransactionManager pTransactionManager) {
		mTransactionManager = pTransactionManager;
	}

	public TransactionManager getTransactionManager() {
		return mTransactionManager;
	}

	/*
	 * @see atg.servlet.pipeline.PipelineableServlet#service(javax.servlet.ServletRequest, javax.servlet.ServletResponse)
	 */
	public void service(
		DynamoHttpServletRequest pRequest,
		DynamoHttpServletResponse pResponse)
		throws IOException, ServletException {

		if (isLoggingDebug()) {
			logDebug("servlet execution started");
		}

		C2CTools c2cTools = getC2CTools();

		C2CRequestData requestData = (C2CRequestData)
			pRequest.getSession().getAttribute(
				C2CConstants.SESSION_ATTRIBUTE_NAME);
		if (requestData != null) {
			if (isLoggingDebug()) {
				logDebug("C2CRequestData data found");
			}

			if (c2cTools.isLoggedIn()) {
				if (isLoggingDebug()) {
					logDebug("initializing environment for URI: " +
						pRequest.getRequestURI());
				}

				try {
					TransactionManager tm = getTransactionManager();
					TransactionDemarcation td = new TransactionDemarcation();
					try {
						// Demarcation is skipped when no transaction manager is configured, and
						// the end call in the finally block checks the same condition.
						if (tm != null)
							td.begin(tm, 3);
						c2cTools.startNewC2CCall(requestData);
					} catch (TransactionDemarcationException e) {
						// A failure to begin becomes a ServletException that stops this request,
						// while a failure to end is only logged.
						throw new ServletException(e);
					} finally {
						try {
							if (tm != null && td !=null)
								td.end();
						} catch (TransactionDemarcationException e) {
							if (isLoggingError()) {
								logError("Error ending transaction", e);
							}
						}
					}
				} catch (C2CException e) {
					// A failed call start is only logged, and the request still continues and the
					// data is still removed, so the start is not retried on the next request.
					if (isLoggingError()) {
						String msg = c2cTools.getExceptionMessage(
							"failedToInitializeC2CEnvironment", null);
						logError(msg);
						logError(e);
					}
				}

				boolean removedRequestData = false;
				try {
					passRequest(pRequest, pResponse);
					if (isLoggingDebug()) {
						logDebug("removing C2CRequestData from session");
					}
					pRequest.getSession().removeAttribute(
						C2CConstants.SESSION_ATTRIBUTE_NAME);
					removedRequestData = true;
				} finally {
					// Runs when passRequest throws, so the data is removed whether or not a
					// downstream servlet fails and each stored data starts at most one call.
					if (!removedRequestData) {
						pRequest.getSession().removeAttribute(
							C2CConstants.SESSION_ATTRIBUTE_NAME);
					}
				}
				
				// Returning here keeps the request from being passed down the pipeline a second
				// time.
				return;
			}
		}

		if (isLoggingDebug()) {
			logDebug("servlet execution ended");
		}

		// always let the request continue
		passRequest(pRequest, pResponse);
	}
}
