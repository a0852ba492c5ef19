package atg.svc.reporting.datawarehouse;

import atg.nucleus.GenericService;
import atg.reporting.datawarehouse.loader.TimeRepositoryLoader;
import atg.repository.Repository;
import atg.service.pipeline.PipelineManager;

/**
 * This class is responsible for configuring the pipeline processors used as 
 * part of the loading process into the data warehouse.
 *
 */
public class ProcessorConfiguration
  extends GenericService
{
  //-------------------------------------
  /** Class version string */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/DW/src/classes/atg/svc/reporting/datawarehouse/ProcessorConfiguration.java#2 $$Change: 768842 $";

  /** Class version string */
  static final String mCLASS_VERSION = "$Id: //application/service/version/10.2/DW/src/classes/atg/svc/reporting/datawarehouse/ProcessorConfiguration.java#2 $";

  //-------------------------------------
  // Properties
  //-------------------------------------
  
  /** pipeline manager */
  PipelineManager mPipelineManager;

  /**
   * Get the pipeline manager.
   * 
   * @return PipelineManager
   */
  public PipelineManager getPipelineManager() {
    return mPipelineManager;
  }
  
  /**
   * Set the pipeline manager.
   * 
   * @param pPipelineManager PipelineManager to set
   */
  public void setPipelineManager(PipelineManager pPipelineManager) {
    // The identity check only skips a redundant write. Afterwards the field always holds the
    // argument, including null.
    if (mPipelineManager != pPipelineManager) {
      mPipelineManager = pPipelineManager;      
    }
  }
  
  /** data warehouse repository */
  Repository mDataWarehouseRepository;
  
  /**
   * Get the data warehouse repository.
   * 
   * @return Repository
   */
  public Repository getDataWarehouseRepository() {
    return mDataWarehouseRepository;
  }  

  /**
   * Set the data warehouse repository.
   * 
   * @param pDataWarehouseRepository Repository to set
   */
  public void setDataWarehouseRepository(Repository pDataWarehouseRepository) {
    if (mDataWarehouseRepository != pDataWarehouseRepository) {
      mDataWarehouseRepository = pDataWarehouseRepository;      
    }
  }

  /**
   * The time repository loader
   */
  TimeRepositoryLoader mTimeRepositoryLoader;
  
  /**
   * Get the time repository loader.
   * 
   * @return TimeRepositoryLoader
   */
  public TimeRepositoryLoader getTimeRepositoryLoader() {
    return mTimeRepositoryLoader;
  }

  /**
   * Set the time repository loader.
   * 
   * @param pTimeRepositoryLoader TimeRepositoryLoader to set
   */
  public void setTimeRepositoryLoader(
    TimeRepositoryLoader pTimeRepositoryLoader) 
  {
    if (mTimeRepositoryLoader != pTimeRepositoryLoader) {
      mTimeRepositoryLoader = pTimeRepositoryLoader;      
    }
  }
  
  /** Property name used to lookup the customer id */
  String mCustomerPropertyName = "user";

  /**
   * Get the property name used to lookup the customer id.
   * 
   * @return String
   */
  public String getCustomerPropertyName() {
    return mCustomerPropertyName;
  }  

  /**
   * Set the property name used to lookup the customer id.
   * 
   * @param pCustomerPropertyName String property name to set
   */
  public void setCustomerPropertyName(String pCustomerPropertyName) {
    // Strings are compared by reference here, not by content. An equal but distinct string is
    // still assigned, with the same outcome.
    if (mCustomerPropertyName != pCustomerPropertyName) {
      mCustomerPropertyName = pCustomerPropertyName;      
    }
  }

  /** Property name used to lookup the agent id */
  String mAgentPropertyName = "agent";

  /**
   * Get the property name used to lookup the agent id.
   * 
   * @return String
   */
  public String getAgentPropertyName() {
    return mAgentPropertyName;
  }  

  /**
   * Set the property name used to lookup the agent id.
   * 
   * @param pAgentPropertyName String property name to set
   */
  public void setAgentPropertyName(String pAgentPropertyName) {
    if (mAgentPropertyName != pAgentPropertyName) {
      mAgentPropertyName = pAgentPropertyName;      
    }
  }
  
  /** Property name used to get the start date. */
  String mStartDatePropertyName = "startDate";

  /**
   * Get the property name used to get the start date.
   * 
   * @return String
   */
  public String getStartDatePropertyName() {
    return mStartDatePropertyName;
  }  

  /**
   * Set the property name used to get the start date.
   * 
   * @param pStartDatePropertyName String property name to set
   */
  public void setStartDatePropertyName(String pStartDatePropertyName) {
    if (mStartDatePropertyName != pStartDatePropertyName) {
      mStartDatePropertyName = pStartDatePropertyName;      
    }
  }
  
  /** Property name used to get the end date. */
  String mEndDatePropertyName = "endDate";

  /**
   * Get the property name used to get the end date.
   * 
   * @return String
   */
  public String getEndDatePropertyName() {
    return mEndDatePropertyName;
  }  

  /**
   * Set the property name used to get the end date.
   * 
   * @param pEndDatePropertyName String property name to set
   */
  public void setEndDatePropertyName(String pEndDatePropertyName) {
    if (mEndDatePropertyName != pEndDatePropertyName) {
      mEndDatePropertyName = pEndDatePropertyName;      
    }
  }
  
  /** Property name used to set the total time in seconds. */
  String mTotalTimeSecondsPropertyName = "totalCallTimeSeconds";

  /**
   * Get the property name used to set the total time in seconds.
   * 
   * @return String
   */
  public String getTotalTimeSecondsPropertyName() {
    return mTotalTimeSecondsPropertyName;
  }  

  /**
   * Set the property name used to set the total time in seconds.
   * 
   * @param pTotalTimeSecondsPropertyName String property name to set
   */
  public void setTotalTimeSecondsPropertyName(
    String pTotalTimeSecondsPropertyName) 
  {
    if (mTotalTimeSecondsPropertyName != pTotalTimeSecondsPropertyName) {
      mTotalTimeSecondsPropertyName = pTotalTimeSecondsPropertyName;      
    }
  }
  
  /** Property name used to set the received day. */
  String mReceivedDayPropertyName = "receivedDay";

  /**
   * Get the property name used to set the received day.
   * 
   * @return String
   */
  public String getReceivedDayPropertyName() {
    return mReceivedDayPropertyName;
  }  

  /**
   * Set the property name used to set the received day.
   * 
   * @param pReceivedDayPropertyName String property name to set
   */
  public void setReceivedDayPropertyName(String pReceivedDayPropertyName) {
    if (mReceivedDayPropertyName != pReceivedDayPropertyName) {
      mReceivedDayPropertyName = pReceivedDayPropertyName;      
    }
  }
  
  /** Property name used to set the received time. */
  String mReceivedTimePropertyName = "receivedTime";

  /**
   * Get the property name used to set the received time.
   * 
   * @return String
   */
  public String getReceivedTimePropertyName() {
    return mReceivedTimePropertyName;
  }  

  /**
   * Set the property name used to set the received time.
   * 
   * @param pReceivedTimePropertyName String property name to set
   */
  public void setReceivedTimePropertyName(String pReceivedTimePropertyName) {
    if (mReceivedTimePropertyName != pReceivedTimePropertyName) {
      mReceivedTimePropertyName = pReceivedTimePropertyName;      
    }
  }
  
  /** Property name used to set the end day. */
  String mEndDayPropertyName = "endDay";

  /**
   * Get the property name used to set the end day.
   * 
   * @return String
   */
  public String getEndDayPropertyName() {
    return mEndDayPropertyName;
  }  

  /**
   * Set the property name used to set the end day.
   * 
   * @param pEndDayPropertyName String property name to set
   */
  public void setEndDayPropertyName(String pEndDayPropertyName) {
    if (mEndDayPropertyName != pEndDayPropertyName) {
      mEndDayPropertyName = pEndDayPropertyName;      
    }
  }
  
  /** Property name used to set the end time. */
  String mEndTimePropertyName = "endTime";

  /**
   * Get the property name used to set the end time.
   * 
   * @return String
   */
  public String getEndTimePropertyName() {
    return mEndTimePropertyName;
  }  

  /**
   * Set the property name used to set the end time.
   * 
   * @param pEndTimePropertyName String property name to set
   */
  public void setEndTimePropertyName(String pEndTimePropertyName) {
    if (mEndTimePropertyName != pEndTimePropertyName) {
      mEndTimePropertyName = pEndTimePropertyName;      
    }
  }

  /**
   * Property name used to set the logic AND search parameters that should be used
   * for looking up a user using the customer lookup processor.
   */
  String mUserLookupParametersPropertyName = "userLookupSearchParameters";

  /**
   * Get the property name used to set the logic AND search parameters that 
   * 	should be used for looking up a user using the 
   * customer lookup processor.
   * 
   * @return String
   */
  public String getUserLookupParametersPropertyName() {
    return mUserLookupParametersPropertyName;
  }

  /**
   * Set the property name used to set the logic AND search parameters that 
   * 	should be used for looking up a user using the 
   * customer lookup processor.
   * 
   * @param pUserLookupParametersPropertyName String to set
   */
  public void setUserLookupParametersPropertyName(
    String pUserLookupParametersPropertyName) 
  {
    if (mUserLookupParametersPropertyName != 
        pUserLookupParametersPropertyName) 
    {
      mUserLookupParametersPropertyName = pUserLookupParametersPropertyName;      
    }
  }

  /** Customer lookup processor attribute match properties. */  
  String[] mCustomerLookupProcessorSearchProperties;

  /**
   * Get the customer lookup processor attribute match properties.
   * 
   * @return String[]
   */
  public String[] getCustomerLookupProcessorSearchProperties() {
    return mCustomerLookupProcessorSearchProperties;
  }
  
  /**
   * Set the customer lookup processor attribute match properties.
   * 
   * @param pCustomerLookupProcessorSearchProperties String[] to set
   */
  public void setCustomerLookupProcessorSearchProperties(
    String[] pCustomerLookupProcessorSearchProperties) 
  {
    // A different array with the same contents is still assigned, because only the references are
    // compared.
    if (mCustomerLookupProcessorSearchProperties != 
        pCustomerLookupProcessorSearchProperties) 
    {
      mCustomerLookupProcessorSearchProperties = 
        pCustomerLookupProcessorSearchProperties;      
    }
  }
  
  //-------------------------------------
  /**
   * This method copies the properties to the given
   * instance of this class.
   * 
   * @param pDest ProcessorConfiguration to copy the properties to
   */
  public void copyPropertiesTo(ProcessorConfiguration pDest)
  {   
    // Set the properties
    pDest.setPipelineManager( getPipelineManager() );    
    // Each value is copied by reference, so the destination points at the same pipeline manager,
    // repository and loader. A null pDest throws NullPointerException before anything is set.
    pDest.setDataWarehouseRepository( getDataWarehouseRepository() );   
    pDest.setTimeRepositoryLoader( getTimeRepositoryLoader() );    
    pDest.setCustomerPropertyName( getCustomerPropertyName() );
    pDest.setAgentPropertyName( getAgentPropertyName() );    
    pDest.setStartDatePropertyName( getStartDatePropertyName() );
    pDest.setEndDatePropertyName( getEndDatePropertyName() );
    pDest.setTotalTimeSecondsPropertyName( getTotalTimeSecondsPropertyName() );
    pDest.setReceivedDayPropertyName( getReceivedDayPropertyName() );
    pDest.setReceivedTimePropertyName( getReceivedTimePropertyName() );
    pDest.setEndDayPropertyName( getEndDayPropertyName() );
    pDest.setEndTimePropertyName( getEndTimePropertyName() );
    pDest.setUserLookupParametersPropertyName(
      getUserLookupParametersPropertyName() );
    // The array reference itself is handed over, so afterwards both configurations share it. A
    // change to an element through either one shows in the other.
    pDest.setCustomerLookupProcessorSearchProperties( 
      getCustomerLookupProcessorSearchProperties() );
  }
  
  //-------------------------------------
  /**
   * This method returns a string representation of this
   * class.
   * 
   * @return String
   */
  public String toString()
  {
    StringBuffer buf = new StringBuffer();
    buf.append( this.getClass().getName() );
    buf.append( "(" );
    
    // Pipeline manager
    buf.append( "pipelineManager: " + getPipelineManager() + "  " );
    
    // data warehouse repository
    buf.append( "dataWarehouseRepository: " + getDataWarehouseRepository() + 
      "  " );
    
    // time repository loader
    buf.append( "timeRepositoryLoader: " + getTimeRepositoryLoader() + "  " );
    
    // customer property name
    buf.append( "customerPropertyName: " + getCustomerPropertyName() + "  " );
    
    // agent property name
    buf.append( "agentPropertyName: " + getAgentPropertyName() + "  " );
    
    // start date property name
    buf.append( "startDatePropertyName: " + getStartDatePropertyName() + 
      "  " );
    
    // end date property name
    buf.append( "endDatePropertyName: " + getEndDatePropertyName() + 
      "  " );
    
    // total time in seconds property name
    buf.append( "totalTimeSecondsPropertyName: " + 
      getTotalTimeSecondsPropertyName() + "  " );
    
    // received day property name
    buf.append( "receivedDayPropertyName: " + 
      getReceivedDayPropertyName() + "  " );
    
    // received time property name
    buf.append( "receivedTimePropertyName: " + 
      getReceivedTimePropertyName() + "  " );

    // end day property name
    buf.append( "endDayPropertyName: " + 
      getEndDayPropertyName() + "  " );
    
    // end time property name
    buf.append( "endTimePropertyName: " + 
      getEndTimePropertyName() + "  " );

    // user lookup search parameters
    buf.append( "userLookupParametersPropertyName: " + 
      getUserLookupParametersPropertyName() + "  " );
    
    // customer match properties
    buf.append( "customerLookupProcessorSearchProperties: " );
    // A null array prints as "null  ". Otherwise the elements are joined by commas without spaces,
    // and a null element prints as "null"; for {"email","phone"} this gives "[email,phone]".
    String[] values = getCustomerLookupProcessorSearchProperties();
    if ( values == null ) {
      buf.append( "null  " );
    }
    else {
      buf.append( "[" );
      for ( int i = 0; i < values.length; i++ ) {
        if ( i > 0 ) {
          buf.append( "," );
        }
        buf.append( values[ i ] );
      } // end for
      buf.append( "]" );      
    } // end else      
    
    // Unlike every other field, the array segment adds no trailing two spaces, so the closing
    // parenthesis follows it directly.
    buf.append( ")" );
    return buf.toString();
  }

  //-------------------------------------
  /**
   * Check to see if the parameter is the same.
   * 
   * @param pObj Object
   * @return boolean
   */  
  public boolean equals( Object pObj )
  {
    // A null argument fails this type test, so equals(null) returns false. Any subclass instance
    // passes it.
    if ( ( ! ( pObj instanceof ProcessorConfiguration ) ) ) {
      return false;
    }
    ProcessorConfiguration obj = (ProcessorConfiguration) pObj;

    // Check to see if the object properties are not the same
    // instance.
    if ( (obj.getPipelineManager() != getPipelineManager()) &&
       ((obj.getPipelineManager() == null) ||
       (getPipelineManager() == null) ||
       ( ! getPipelineManager().equals( obj.getPipelineManager() ) ) ) ) 
    {
      return false;
    }

    // Check for data warehouse repository comparable.
    if ( (obj.getDataWarehouseRepository() != getDataWarehouseRepository()) &&
       ((obj.getDataWarehouseRepository() == null) ||
       (getDataWarehouseRepository() == null) ||
       ( ! getDataWarehouseRepository().equals( 
         obj.getDataWarehouseRepository() ) ) ) ) 
    {
      return false;
    }    
    
    // Check for time repository loader comparable.
    if ( (obj.getTimeRepositoryLoader() != getTimeRepositoryLoader()) &&
       ((obj.getTimeRepositoryLoader() == null) ||
       (getTimeRepositoryLoader() == null) ||
       ( ! getTimeRepositoryLoader().equals( 
         obj.getTimeRepositoryLoader() ) ) ) ) 
    {
      return false;
    }  
    
    // Check for the customer property name comparable.
    if ( ( obj.getCustomerPropertyName() != getCustomerPropertyName() ) &&
         ( (obj.getCustomerPropertyName() == null) ||
           (getCustomerPropertyName() == null) ||
           (! obj.getCustomerPropertyName().equals( 
              getCustomerPropertyName() ) ) ) ) 
    {
      return false;
    }
 
    // Check for the agent property name comparable.
    if ( ( obj.getAgentPropertyName() != getAgentPropertyName() ) &&
         ( (obj.getAgentPropertyName() == null) ||
           (getAgentPropertyName() == null) ||
           (! obj.getAgentPropertyName().equals( 
              getAgentPropertyName() ) ) ) ) 
    {
      return false;
    }
    
    // Check for the start date property name comparable.
    if ( ( obj.getStartDatePropertyName() != getStartDatePropertyName() ) &&
         ( (obj.getStartDatePropertyName() == null) ||
           (getStartDatePropertyName() == null) ||
           (! obj.getStartDatePropertyName().equals( 
              getStartDatePropertyName() ) ) ) ) 
    {
      return false;
    }
    
    // Check for the end date property name comparable.
    if ( ( obj.getEndDatePropertyName() != getEndDatePropertyName() ) &&
         ( (obj.getEndDatePropertyName() == null) ||
           (getEndDatePropertyName() == null) ||
           (! obj.getEndDatePropertyName().equals( 
              getEndDatePropertyName() ) ) ) ) 
    {
      return false;
    }

    // Check for the total time seconds property name comparable.
    if ( ( obj.getTotalTimeSecondsPropertyName() != 
           getTotalTimeSecondsPropertyName() ) &&
         ( (obj.getTotalTimeSecondsPropertyName() == null) ||
           (getTotalTimeSecondsPropertyName() == null) ||
           (! obj.getTotalTimeSecondsPropertyName().equals( 
              getTotalTimeSecondsPropertyName() ) ) ) ) 
    {
      return false;
    }
   
    // Check for the received day property name comparable.
    if ( ( obj.getReceivedDayPropertyName() != 
           getReceivedDayPropertyName() ) &&
         ( (obj.getReceivedDayPropertyName() == null) ||
           (getReceivedDayPropertyName() == null) ||
           (! obj.getReceivedDayPropertyName().equals( 
              getReceivedDayPropertyName() ) ) ) ) 
    {
      return false;
    }
    
    // Check for the received time property name comparable.
    if ( ( obj.getReceivedTimePropertyName() !=
           getReceivedTimePropertyName() ) &&
         ( (obj.getReceivedTimePropertyName() == null) ||
           (getReceivedTimePropertyName() == null) ||
           (! obj.getReceivedTimePropertyName().equals( 
              getReceivedTimePropertyName() ) ) ) ) 
    {
      return false;
    }

    // Check for the end day property name comparable.
    if ( ( obj.getEndDayPropertyName() != getEndDayPropertyName() ) &&
         ( (obj.getEndDayPropertyName() == null) ||
           (getEndDayPropertyName() == null) ||
           (! obj.getEndDayPropertyName().equals( 
              getEndDayPropertyName() ) ) ) ) 
    {
      return false;
    }
    
    // Check for the end time property name comparable.
    if ( ( obj.getEndTimePropertyName() != getEndTimePropertyName() ) &&
         ( (obj.getEndTimePropertyName() == null) ||
           (getEndTimePropertyName() == null) ||
           (! obj.getEndTimePropertyName().equals( 
              getEndTimePropertyName() ) ) ) ) 
    {
      return false;
    }

    // Check for the user lookup search params property name comparable.
    if ( ( obj.getUserLookupParametersPropertyName() !=
           getUserLookupParametersPropertyName() ) &&
         ( (obj.getUserLookupParametersPropertyName() == null) ||
           (getUserLookupParametersPropertyName() == null) ||
           ( ! obj.getUserLookupParametersPropertyName().equals( 
             getUserLookupParametersPropertyName() ) ) ) ) 
    {
      return false;
    }
    
    // Check the customer lookup processor search properties
    String[] objParams = obj.getCustomerLookupProcessorSearchProperties();
    String[] thisParams = getCustomerLookupProcessorSearchProperties();
    // The arrays match only when they are the same reference, or both are non-null with the same
    // length and equal elements at every index. Order matters, and a null element matches only a
    // null element.
    if ( objParams != thisParams ) {
      if ( ( objParams == null ) || ( thisParams == null ) ) {
        return false;
      }
      if ( objParams.length != thisParams.length ) {
        return false;
      }
      // Check the arrays for equality
      for ( int i = 0; i < objParams.length; i++ ) {
        if ( objParams[ i ] != thisParams[ i ] ) {
          if ( ( objParams[ i ] == null ) || 
               ( thisParams[ i ] == null ) ) 
          {
            return false;
          }
          if ( ! objParams[ i ].equals( thisParams[ i ] ) )
          {
            return false;
          }
        } // end if          
      } // end for
    } // end if ( objParams != thisParams )
    
    // If we got here then the objects are equal. 
    return true;
  }

  /**
   * Method used to generate a hash for the configuration
   *
   * @return a hash code <code>int</code>
   */
  public int hashCode()
  {
    // Every field is folded in as ret = ret * 29 + field hash, with a null field adding 0, and int
    // overflow wraps silently. For example, if every field is null and the array is {"a"}, the
    // result is 0 * 29 + 97 = 97. The fields visited here must stay the same set that equals
    // compares, or two equal configurations could hash apart.
    int ret = 0;

    // pipeline manager
    ret *= 29;
    if ( getPipelineManager() != null ) {
      ret += getPipelineManager().hashCode();
    }
    
    // data warehouse repository
    ret *= 29;
    if ( getDataWarehouseRepository() != null ) {
      ret += getDataWarehouseRepository().hashCode();
    }

    // time repository loader
    ret *= 29;
    if ( getTimeRepositoryLoader() != null ) {
      ret += getTimeRepositoryLoader().hashCode();
    }
    
    // customer property name
    ret *= 29;
    if ( getCustomerPropertyName() != null ) {
      ret += getCustomerPropertyName().hashCode();
    }
    
    // agent property name
    ret *= 29;
    if ( getAgentPropertyName() != null ) {
      ret += getAgentPropertyName().hashCode();
    }
    
    // start date property name
    ret *= 29;
    if ( getStartDatePropertyName() != null ) {
      ret += getStartDatePropertyName().hashCode();
    }
    
    // end date property name
    ret *= 29;
    if ( getEndDatePropertyName() != null ) {
      ret += getEndDatePropertyName().hashCode();
    }
   
    // total time in seconds property name
    ret *= 29;
    if ( getTotalTimeSecondsPropertyName() != null ) {
      ret += getTotalTimeSecondsPropertyName().hashCode();
    }
    
    // received day property name
    ret *= 29;
    if ( getReceivedDayPropertyName() != null ) {
      ret += getReceivedDayPropertyName().hashCode();
    }
      
    // received time property name
    ret *= 29;
    if ( getReceivedTimePropertyName() != null ) {
      ret += getReceivedTimePropertyName().hashCode();
    }
    
    // end day property name
    ret *= 29;
    if ( getEndDayPropertyName() != null ) {
      ret += getEndDayPropertyName().hashCode();
    }

    // end time property name
    ret *= 29;
    if ( getEndTimePropertyName() != null ) {
      ret += getEndTimePropertyName().hashCode();
    } 
    
    // user lookup search parameters
    ret *= 29;
    if ( getUserLookupParametersPropertyName() != null ) {
      ret += getUserLookupParametersPropertyName().hashCode();
    }

    // customer lookup processor search properties
    String[] values = getCustomerLookupProcessorSearchProperties();
    // An empty array and a null array both add nothing here, so they hash the same while equals
    // tells them apart. A null element still multiplies by 29, so {"a", null} and {"a"} hash
    // differently. Elements are folded in order, so reordering the array changes the hash, just as
    // it changes the result of equals.
    if ( values != null ) {
      for ( int i = 0; i < values.length; i++ ) {
        ret *= 29;
        if ( values[ i ] != null ) {
          ret += values[ i ].hashCode();          
        }
      } // end for
    } // end if  

    return ret; 
  }  
}
