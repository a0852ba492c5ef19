package atg.svc.reporting.datawarehouse;

import atg.beans.DynamicBeans;
import atg.nucleus.ServiceException;
import atg.reporting.datawarehouse.process.BasePipelineProcessor;
import atg.service.pipeline.PipelineResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

/**
 * <p>This is pipeline processor. Its job is to accept a bean as a parameter.
 * 
 * <p>The bean should have at least two properties: startDate and endDate.
 * 
 * <p>It will calculate the difference (in seconds) between the start date
 * and end date and set this value into another local property.
 * 
 *
 */
public class TotalTimeCalculatorPipelineProcessor 
  extends BasePipelineProcessor
{
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/DW/src/classes/atg/svc/reporting/datawarehouse/TotalTimeCalculatorPipelineProcessor.java#2 $$Change: 768842 $"; //$NON-NLS-1$

  //-------------------------------------
  // Properties
  //-------------------------------------  
  
  /** Property that represents the start date. */
  String mStartDatePropertyName;
  
  /**
   * Set the property name that represents the start date. 
   * 
   * @param pStartDatePropertyName String to set
   */
  public void setStartDatePropertyName(String pStartDatePropertyName) {
    mStartDatePropertyName = pStartDatePropertyName;
  }
  
  /**
   * Get the property name that represents the start date.
   * 
   * @return String
   */
  public String getStartDatePropertyName() {
    return mStartDatePropertyName;
  }
  
  /** Property that represents the end date. */   
  String mEndDatePropertyName;
  
  /**
   * Set the property name that represents the end date.  
   * 
   * @param pEndDatePropertyName String to set
   */
  public void setEndDatePropertyName(String pEndDatePropertyName) {
    mEndDatePropertyName = pEndDatePropertyName;
  }
  
  /**
   * Get the property name that represents the end date.
   * 
   * @return String
   */
  public String getEndDatePropertyName() {
    return mEndDatePropertyName;
  }
  
  /** Property that represents the total time seconds. */
  String mTotalTimeSecondsPropertyName;

  /**
   * Set the property name that represents the total time in seconds.
   * 
   * @param pTotalTimeSecondsPropertyName String to set
   */
  public void setTotalTimeSecondsPropertyName(
    String pTotalTimeSecondsPropertyName) 
  {
    mTotalTimeSecondsPropertyName = pTotalTimeSecondsPropertyName;
  }
  
  /**
   * Get the property name that represents the total time in seconds.
   * 
   * @return String
   */
  public String getTotalTimeSecondsPropertyName() {
    return mTotalTimeSecondsPropertyName;
  }
  
  //-------------------------------------
  /**
   * This method performs the actual calculation of the total time in
   * seconds. 
   * 
   * @param pStartDate Date
   * @param pEndDate Date
   * @return long
   */
  protected long calculateTotalTime(Date pStartDate, Date pEndDate)
  {
    // Both dates are compared in epoch milliseconds. A null date from either property throws
    // NullPointerException here.
    long totalMilliseconds = 
      pEndDate.getTime() - pStartDate.getTime();
    // Long division truncates toward zero. So 2,999 ms gives 2 seconds, and an end 1,500 ms before
    // the start gives -1, not -2. Nothing here keeps the result non-negative.
    long totalSeconds = totalMilliseconds / 1000;
    
    return totalSeconds;
  }

  //-------------------------------------
  /**
   * This method will perform the following:
   * 
   * <p>It will get the start date and end date properties.
   * 
   * <p>It will then calculate the total time in seconds
   * 
   * <p>Finally, it will set the total time in seconds property
   * back into the parameter.
   * 
   * @param pParam Object
   * @param pResult PipelineResult
   * @return int
   * @throws Exception
   */
  public int runProcess(Object pParam, PipelineResult pResult)
    throws Exception
  {
    // The parameter is described only when debug logging is on. A null parameter is logged with
    // the class name "unknown" rather than failing at this point. After logging, a property value
    // that is not a Date fails its cast with ClassCastException. The computed long is written back
    // boxed as a Long.
    if ( isLoggingDebug() ) {
      String className = "unknown";
      if ( pParam != null ) {
        className = pParam.getClass().getName();
      }
      logDebug( "Pipeline parameter (" + className + "): " + pParam );
    }

    // Get the start date
    Date startDate = 
      (Date) DynamicBeans.getPropertyValue(
        pParam, getStartDatePropertyName() );

    // Get the end date
    Date endDate = 
      (Date) DynamicBeans.getPropertyValue( 
        pParam, getEndDatePropertyName() );

    // Calculate the total time seconds
    long totalTimeSeconds = calculateTotalTime( startDate, endDate );

    // Set the total time seconds
    DynamicBeans.setPropertyValue( pParam, 
      getTotalTimeSecondsPropertyName(), totalTimeSeconds );

    // We're done; 1 is the pipeline's success return code.
    return 1;
  }
  
  //-------------------------------------
  /**
   * Check the property configurations
   */
  public void checkProperties()
    throws ServiceException
  {
    // All unset names are collected before failing, so a single exception lists every missing
    // property in the order checked.
    ArrayList unsetProperties = new ArrayList();
    
    // Check the start date property name
    if ( getStartDatePropertyName() == null ) {
      unsetProperties.add( "startDatePropertyName" );     
    }
    
    // Check the end date property name
    if ( getEndDatePropertyName() == null ) {
      unsetProperties.add( "endDatePropertyName" );      
    }
    
    // Check the total time in seconds property name
    if ( getTotalTimeSecondsPropertyName() == null ) {
      unsetProperties.add( "totalTimeSecondsPropertyName" );      
    }         

    // Now, see if we have an error string to throw.
    if ( unsetProperties.size() != 0 ) {
      // For example, with the start date and total time names unset, the message is "Properties
      // are not set: startDatePropertyName, totalTimeSecondsPropertyName".
      String message = "Properties are not set: ";
      Iterator it = unsetProperties.iterator();
      if ( it.hasNext() ) {
        message += it.next();          
      }
      while ( it.hasNext() ) {
        message += ", " + it.next();
      } // end while    
      
      // Log the error and throw the exception 
      if ( isLoggingError() ) {
        logError( message );
      }
      // The exception is thrown whether or not error logging is enabled; logging only adds the log
      // entry.
      throw new ServiceException( message );
    }
  }
}
