package atg.arm.respond.service;

import atg.arm.respond.bean.Channel;
import atg.nucleus.GenericService;
import atg.nucleus.Nucleus;
import atg.nucleus.ServiceException;
import atg.nucleus.ServiceMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Contains map of all Channels that are currently configured for the Response Component. During
 * service start up, it validates that at least one Channel is configured and enabled, and that
 * each configured Channel is running.
 **/
public class ChannelService extends GenericService {

  /** Class version string. */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/service/ChannelService.java#2 $$Change: 768842 $"; //$NON-NLS-1$

  /** Path constant to the service nucleus component. */
  private static final String CHANNEL_SERVICE_NUCLEUS_PATH = "/atg/arm/service/channel/ChannelService"; //$NON-NLS-1$

  /**
   * Channel that should be used by default, for services that do not have a channel associated with
   * them
   */
  protected Channel mDefaultChannel;

  /** Map of all the configured channels for Response Service. */
  protected ServiceMap mChannelMap;

  /**
   * @return the mDefaultChannel
   */
  public Channel getDefaultChannel() {
    return mDefaultChannel;
  }

  /**
   * @param pDefaultChannel the mDefaultChannel to set
   */
  public void setDefaultChannel(Channel pDefaultChannel) {
    mDefaultChannel = pDefaultChannel;

  }

  /**
   * @return mapping of configured Channel objects, indexed by the ChannelIds to which they are
   *         associated.
   */
  public ServiceMap getChannelMap() {
    return mChannelMap;
  }

  /**
   * Set the map of configured Channels.
   * 
   * @param pChannelMap the Service map to set
   */
  public void setChannelMap(ServiceMap pChannelMap) {
    mChannelMap = pChannelMap;
  }

  /**
   * Gets the channel associated with the pChannelId from the channel map.
   * 
   * @param pChannelId id of the channel
   * @return the channel bean associated with the id, or null if none is found
   */
  public Channel getChannelById(String pChannelId) {
    // Logs every lookup when debug is on, including ids that miss.
    if (isLoggingDebug()) {
      logDebug("Getting channel for id : " + pChannelId); //$NON-NLS-1$
    }
    Channel channel = (Channel) getChannelMap().get(pChannelId);
    // A miss is logged as an error but not thrown; callers get null and must check it.
    if (channel == null) {
      if (isLoggingError()) {
        logError("Unable to find channel details for [" + pChannelId + "] in map"); //$NON-NLS-1$ //$NON-NLS-2$
      }
    }
    return channel;
  }

  /**
   * @return a collection of all the configured Channels, regardless if they are enabled/disabled
   */
  public Collection getAllChannels() {
    Collection channels = mChannelMap.values();
    return channels;
  }

  /**
   * @return a list of channels that are enabled
   */
  public Collection getAllEnabledChannels() {
    // Always a new list, never null; empty when every channel is disabled.
    Collection enabledChannels = new ArrayList();
    Iterator iter = getAllChannels().iterator();
    while (iter.hasNext()) {
      Channel ch = (Channel) iter.next();
      // Only the enabled flag is checked here; running state is not.
      if (ch.isChannelEnabled()) {
        enabledChannels.add(ch);
      }
    }
    return enabledChannels;
  }

  /**
   * @return the Channelservice object for the global/root Nucleus
   */
  public static ChannelService getInstance() {
    // Fails fast with IllegalStateException instead of returning null, so callers need no null
    // check.
    ChannelService channelSvc =
        (ChannelService) Nucleus.getGlobalNucleus().resolveName(CHANNEL_SERVICE_NUCLEUS_PATH);

    if (channelSvc == null) {
      // Could not find the configured channel service component
      throw new IllegalStateException(
          "Unable to resolve global ChannelService Nucleus component"); //$NON-NLS-1$
    }

    return channelSvc;
  }

  /**
   * Starts up the service. This will validate that channels are configured and enabled, and that
   * all configured Channels are running.
   * 
   * @exception ServiceException thrown if no channel is configured or enabled, or if any of the
   *              configured channels is not running
   */
  @Override
  public void doStartService() throws ServiceException {
    // Base start runs first, so a channel check failure leaves the base service already started.
    super.doStartService();

    // Validating that at least 1 channel(any type) has been configured
    Collection channels = getChannelMap().values();
    // Rule one: at least one channel configured, enabled or not.
    if ((channels == null) || (channels.size() == 0)) {
      throw new ServiceException(
          "No channels have been configured on ChannelService. At least 1 channel must be configured"); //$NON-NLS-1$
    }

    // Validating that at least 1 channel(any type) has been enabled
    Collection enabledChannels = getAllEnabledChannels();
    // Rule two: at least one enabled. With three channels all disabled, start fails here.
    if ((enabledChannels == null) || (enabledChannels.size() == 0)) {
      throw new ServiceException(
          "There are no enabled channels on ChannelService. At least 1 channel must be enabled"); //$NON-NLS-1$
    }

    // Checking that all (even disabled) channels are running
    Iterator iter = channels.iterator();
    while (iter.hasNext()) {
      Channel element = (Channel) iter.next();
      if (!element.isRunning()) {
        // Notify that channel component is not running and hence cannot start the service
        throw new ServiceException(
            new StringBuilder("Channel [").append(element.getName()) //$NON-NLS-1$
                .append("] is not running. Check logs for errors.").toString()); //$NON-NLS-1$
      }
    }

    if (isLoggingInfo()) {
      logInfo("ChannelService started."); //$NON-NLS-1$
    }
  }

}
