/*
 * A Swing login window that takes an account and password, lets the user pick one of five server
 * hosts with radio buttons, and shows an HTML panel loaded from the chosen host. When the window
 * opens, formWindowOpened fills the fields from sxxl.properties, which sits in the directory
 * getAppPath derives from where the class was loaded; if the file is missing, it is created with
 * empty entries. Logging in sends the credentials, a hashed machine fingerprint and a signature to
 * the chosen host. If the reply contains "finish:", it reads two values from it, opens a second
 * signed, Base64-encoded URL in the browser, saves or clears the credentials and exits. Activated
 * links in the HTML panel and clicks on the help label are opened in the external browser through
 * openBrower.
 */
package com;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

import org.jdesktop.layout.GroupLayout;

/**
 * All handlers read the component fields that initComponents creates, so the constructor must
 * build them before the frame is shown or any listener fires.
 */
public class sxxl extends JFrame implements HyperlinkListener
{
	public sxxl() {
		// The "Find" title passed to super is replaced by setTitle below; the size set here is
		// applied again by setBounds at the end of initComponents, which also centres the frame.
		super("Find");
		setSize(DEFAULT_WIDTH, DEFAULT_HEIGHT);
		initComponents();
		setTitle("示例站点客户登录");
		
	}

	public static void main(String[] args)
	{
		// The frame is built and shown on the event dispatch thread, where Swing components are
		// meant to be created and touched.
		EventQueue.invokeLater(new Runnable()
				{
					public void run()
					{
						sxxl frame = new sxxl();
								
						frame.setVisible(true);
					}
				});
	}
	
	/**
	 * Returns the directory the class was loaded from, or for a jar the directory holding the jar,
	 * with percent-escapes decoded. It throws IllegalArgumentException for a null class or a
	 * java./javax. class.
	 */
	public static String getAppPath(Class<?> cls)  {
	    if (cls == null) {
	      throw new IllegalArgumentException("参数不能为空");
	    }
	    ClassLoader loader = cls.getClassLoader();
	    String clsName = cls.getName() + ".class";
	    Package pack = cls.getPackage();
	    String path = "";
	    if (pack != null) {
	      String packName = pack.getName();
	      // Core classes report a null class loader, which the getResource call below would
	      // dereference, so they are refused up front.
	      if (packName.startsWith("java.") || packName.startsWith("javax.")) {
	        throw new IllegalArgumentException("不要传系统类");
	      }
	      // Drops the package prefix and its dot, so "com.sxxl.class" becomes "sxxl.class".
	      clsName = clsName.substring(packName.length() + 1);
	      if (packName.indexOf(".") < 0) {
	        path = packName + "/";
	      } else {
	        // Turns each dot into a slash, so package "a.b.c" gives "a/", then "a/b/", and after
	        // the loop the tail gives "a/b/c/".
	        int start = 0;
	        int end = 0;
	        end = packName.indexOf(".");
	        while (end != -1) {
	          path = path + packName.substring(start, end) + "/";
	          start = end + 1;
	          end = packName.indexOf(".", start);
	        }
	        path = path + packName.substring(start) + "/";
	      }
	    }
	    URL url = loader.getResource(path + clsName);
	    String realPath = url.getPath();
	    
	    int pos = realPath.indexOf("file:");
	    if (pos > -1) {
	      // Skips "file:" and the one character after it, normally the slash. For
	      // "file:/opt/app/x.jar!/com/sxxl.class" this leaves "opt/app/x.jar!/com/sxxl.class",
	      // without the leading slash that callers later add back.
	      realPath = realPath.substring(pos + 6);
	    }
	    pos = realPath.indexOf(path + clsName);
	    // The pos - 1 also removes the slash before the package path, so a plain class directory
	    // such as "/opt/app/classes/com/sxxl.class" gives "/opt/app/classes".
	    realPath = realPath.substring(0, pos - 1);
	    // A jar path ends in "!" here, as in "opt/app/x.jar!"; cutting at the last slash keeps the
	    // jar's folder, "opt/app".
	    if (realPath.endsWith("!")) {
	      realPath = realPath.substring(0, realPath.lastIndexOf("/"));
	    }
	    try {
	      /*------support for chinese directory name-------*
	       * 中文目录支持
	       */
	      realPath = java.net.URLDecoder.decode(realPath.replace("+", "%2B"), "utf-8");
	    } catch (Exception e) {
	      throw new RuntimeException(e);
	    }

	    return realPath;
	  }	
	
	/**
	 * Runs when the window first opens, through the listener added in initComponents.
	 */
	private void formWindowOpened(java.awt.event.WindowEvent evt)
	{
		String ProFilePath = getAppPath(getClass());
		ProFilePath = ProFilePath.trim();
		String os=System.getProperty("os.name"); //客户端操作系统 
		ProFilePath = ProFilePath.trim();
		// The path is normalised to no leading slash, and one is put back on non-Windows systems.
		// Windows thus gets "C:/app" and other systems "/opt/app", whichever form getAppPath
		// returned.
		if(ProFilePath.substring(0, 1).startsWith("/")){
			ProFilePath = ProFilePath.substring(1);
		}
		if (!os.startsWith("Windows")) 
		{ 
			ProFilePath = "/"+ProFilePath; 
		}
		File ProFile = new File(ProFilePath+"/sxxl.properties");
		if (ProFile.exists()) 
		{
			try
			{
				OperatePropertiesFile operatePropertiesFile = new OperatePropertiesFile ();
				
				//读取密码
				String PWD = operatePropertiesFile.getValueByPropertyName(ProFilePath+"/sxxl.properties", "PWD");
				
				//读取帐号
				jUserID.setText(operatePropertiesFile.getValueByPropertyName(ProFilePath+"/sxxl.properties", "USERID"));
				
				// The stored password is decrypted with the same key string that
				// jButtonLoginActionPerformed uses to encrypt it. The account is filled in first,
				// so a failed decryption leaves the account set and the password empty.
				jPassword.setText(new DES("DES_KEY_PLACEHOLDER").decrypt(PWD));
			}catch(Exception e){
				e.printStackTrace();
			}
			
		} else {
			try 
			{
				//文件不存在，新建文件
				ProFile.createNewFile();
				OperatePropertiesFile WritePropertiesFile = new OperatePropertiesFile ();
				WritePropertiesFile.changeValueByPropertyName(ProFilePath+"/sxxl.properties", "USERID", "");
				WritePropertiesFile.changeValueByPropertyName(ProFilePath+"/sxxl.properties", "PWD", "");
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}
	}

	
	public void hyperlinkUpdate(HyperlinkEvent evt) {
		// Only clicks (ACTIVATED) are handled, not hover enter or exit. Frame-targeted events are
		// skipped, and the page opens in the external browser rather than inside the pane.
		if (evt.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
			if (!(evt instanceof HTMLFrameHyperlinkEvent)) {
				try {
					openBrower.openURL(evt.getURL().toString());
				} catch (Throwable t) {
					t.printStackTrace();

				}
			}
		}
	} 

	/**
	 * Each host button's click handler reloads the HTML pane from its own host through refreshAD.
	 */
	private void jHostMainMouseClicked(MouseEvent evt)
	{
		String HostURL = "www.portal.example/index.php";

		refreshAD(HostURL);
	}

	private void jHostTelecomMouseClicked(MouseEvent evt)
	{
		String HostURL = "www1.portal.example";	

		refreshAD(HostURL);
	}

	private void jHostCNCMouseClicked(MouseEvent evt)
	{
		String HostURL = "www2.portal.example";	

		refreshAD(HostURL);
	}

	private void jHostTieTongMouseClicked(MouseEvent evt)
	{
		String HostURL = "www3.portal.example";
		
		refreshAD(HostURL);
	}

	private void jHostElseMouseClicked(MouseEvent evt)
	{
		String HostURL = "www.portal.example";
		
		refreshAD(HostURL);
	}

	private void refreshAD(String hostName) {
		String url="";
		url = "Http://" + hostName + "/templates/user/login_ad2.html";
		try
		{
			jEditorPaneAD.setPage (new URL(url));
		}
		catch(IOException e1)
		{
			e1.printStackTrace();
		}
	}
	
	/**
	 * Decides whether a successful login writes the credentials back to sxxl.properties or clears
	 * them.
	 */
	private JCheckBox bSaveUserInfo;
	private JLabel jLabelTop;
	private JEditorPane jEditorPaneAD;
	private JRadioButton jHostElse;
	private JRadioButton jHostTieTong;
	private JRadioButton jHostCNC;
	private JRadioButton jHostTelecom;
	private JRadioButton jHostMain;
	private JLabel jLabelHelp;
	private JLabel jLabelEmpty;
	private JButton jButtonLogin;
	/**
	 * Makes the five host radio buttons mutually exclusive.
	 */
	private javax.swing.ButtonGroup buttonGroup1;
	private JPasswordField jPassword;
	private JTextField jUserID;
	private JLabel jLabelUserID;
	private JLabel jLabelPwd;
	private void jEditorPaneADHyperlinkUpdate(HyperlinkEvent evt)
	{
		hyperlinkUpdate(evt);
	}
	

	/**
	 * The button group keeps exactly one host selected, starting with the main host, so exactly
	 * one branch below sets HostURL before the help page URL is built. The label has empty text,
	 * so its clickable area is only its 25-pixel layout box.
	 */
	private void jLabelHelpMouseClicked(MouseEvent evt)
	{
	    String HostURL = null;
	    String url = null;
		if (jHostMain.isSelected())
			{
				HostURL = "www.portal.example/index.php";			
			}
			
			if (jHostTelecom.isSelected())
			{
				HostURL = "www1.portal.example";	
			}
			
			if (jHostCNC.isSelected())
			{
				HostURL = "www2.portal.example";	
			}
			
			if (jHostTieTong.isSelected())
			{
				HostURL = "www3.portal.example";
							
			}
			if (jHostElse.isSelected())
			{
				HostURL = "www.portal.example";
			}
			url = "Http://" + HostURL + "/App/service/help.php";
			openBrower.openURL(url);
	}
	
	  /**
	   * Finds parmName and returns the text after it and one separator character, up to the next
	   * comma or the end of the string. For "finish:1,loginA_url=/a/b.php,x=5" and "loginA_url" it
	   * returns "/a/b.php". If the name is absent or starts at index 0 or 1, it returns an empty
	   * string.
	   */
	  public String getParmFromContents(String Contents,String parmName) 
	  {
		  int pos1 = 0;
		  int pos2 = 0;
		  String result= "";
		  
		  pos1 = Contents.indexOf(parmName);
		  
		  if (pos1>1)
		  {
			  pos2 = Contents.indexOf(",",pos1+parmName.length());
			  if (pos2>0)
			  {
				  result = Contents.substring(pos1+parmName.length()+1,pos2);
				  
			  }else
			  {
				  result = Contents.substring(pos1+parmName.length()+1);
			  }
		  }
		  
		  return result;
		  
	  }
	   
	
	private void jButtonLoginActionPerformed(java.awt.event.ActionEvent evt)
	{
		String UserID = null;
		String Password = null;
		String HostURL = null;
		String LocalHostName = null;
		String MACID = null;
		String HDID = "MAC-000";
		String CPUID = "MAC-000";
		String URL = null;
		String URLParm = null;
		String PCID=null;
		String Sign = null;
		String HTMLContents="";
		String remote_server_time="";
		String loginA_url="";

		

		UserID = jUserID.getText();

		Password = jPassword.getText();
		
		// getText on these fields never returns null, so in practice this guards against empty
		// input only, and shows a prompt before any network call.
		if ((UserID ==null) || (UserID.equals("")) || (Password == null) || (Password.equals("")))
		{
			JOptionPane.showMessageDialog(null,"账号、密码必须输入!","提示",JOptionPane.INFORMATION_MESSAGE);
			return;
		}

		
		if (jHostMain.isSelected())
		{
			HostURL = "www.portal.example";			
		}
		
		if (jHostTelecom.isSelected())
		{
			HostURL = "www1.portal.example";	
		}
		
		if (jHostCNC.isSelected())
		{
			HostURL = "www2.portal.example";	
		}
		
		if (jHostTieTong.isSelected())
		{
			HostURL = "www3.portal.example";			
		}
		if (jHostElse.isSelected())
		{
			HostURL = "www.portal.example";	
		}

		
		
		try{
			
			// If the host name cannot be found, LocalHostName stays null and is later sent as the
			// text "null" through String.valueOf.
			InetAddress addr = InetAddress.getLocalHost();
			 LocalHostName = addr.getHostName();// 获得本机名称
        }catch(UnknownHostException NHE){
        		NHE.printStackTrace();
        }		
		
		 try{
			MACID = NetworkUtils.getMacAddress();
		}catch(IOException e)
		{
			e.printStackTrace();	
		}
		
		// The fingerprint hashes the four values joined with commas: the two fixed "MAC-000" ids,
		// the MAC address and the host name.
		PCID = md5.MD5((CPUID +","+HDID+ "," + MACID + "," + LocalHostName));
		// The first signature hashes the hashed salt followed by the account and the plain
		// password.
		Sign= md5.MD5((md5.MD5("SIGN_SALT_PLACEHOLDER")) + UserID + Password);

		URL = "Http://" + HostURL + "/login/maccheckpass.php?"; 
		// Only the account, password and host name are URL-encoded; the hashes, ids and fixed
		// values are appended as they are.
		URL = URL + "UserName=" + URLEncoder.encode(UserID, StandardCharsets.UTF_8) + "&PassWord=" + URLEncoder.encode(Password, StandardCharsets.UTF_8);
		URL = URL + "&PcId=" + PCID;
		URL = URL + "&PcName=" + URLEncoder.encode(String.valueOf(LocalHostName), StandardCharsets.UTF_8);
		URL = URL + "&cpuId=" + CPUID ;
		URL = URL + "&hdId=" + HDID ;
		URL = URL + "&netId=" + MACID ;
		URL = URL + "&Ver=1.0";
		URL = URL + "&PcType=MacOS";
		URL = URL + "&Sign=" + Sign ;
		URL = URL + "&PcId=" + PCID ;
		WebPageReader.connect(URL);
		HTMLContents = WebPageReader.readContents();
		// A reply containing "finish:" anywhere counts as success; any other reply shows the
		// failure dialog.
		if (HTMLContents.indexOf("finish:") >= 0)
		{
			remote_server_time = getParmFromContents(HTMLContents,"update_remote_server_time");
			loginA_url =getParmFromContents(HTMLContents,"loginA_url");
			// loginA_url from the reply is appended directly after the host, so the server is
			// expected to send it starting with "/".
			URL = "Http://" + HostURL + loginA_url +  "?";
			URLParm =  "UserName=" + URLEncoder.encode(UserID, StandardCharsets.UTF_8) ;
			URLParm = URLParm + "&Time=" + remote_server_time;
			URLParm = URLParm + "&PcName=" + URLEncoder.encode(String.valueOf(LocalHostName), StandardCharsets.UTF_8);
			URLParm = URLParm + "&Ver=1.0&PcType=MacOS";
			URLParm = URLParm + "&hdId=" + HDID ;
			URLParm = URLParm + "&cpuId=" + CPUID ;
			URLParm = URLParm + "&netId=" + MACID ;		
			// The second signature differs from the first: it uses the hashed password and the
			// server time read from the reply.
			Sign= md5.MD5(md5.MD5("SIGN_SALT_PLACEHOLDER") + UserID + md5.MD5(Password) + remote_server_time);
			URLParm = URLParm + "&Sign=" + Sign ;
			URLParm = URLParm + "&PcId=" + PCID;
			// The whole query string is Base64-encoded and placed after "?", so the browser URL
			// carries a single encoded value.
			URLParm = Base64.encodeAsString(URLParm);
			URL = URL +  URLParm ;
			openBrower.openURL(URL);
			
			String ProFilePath = getAppPath(getClass());
			ProFilePath = ProFilePath.trim();
			
			String os=System.getProperty("os.name"); //客户端操作系统 
			if (!os.startsWith("Windows")) 
			{ 
				ProFilePath = "/"+ProFilePath; 
			}
			
			// The same key string as in formWindowOpened must be used here, or the saved password
			// cannot be decrypted on the next start.
			if (bSaveUserInfo.isSelected()){
				OperatePropertiesFile operatePropertiesFile = new OperatePropertiesFile ();
				operatePropertiesFile.changeValueByPropertyName(ProFilePath+"/sxxl.properties", "USERID", UserID);

				//加密
				try {
					DES desEntry = new DES("DES_KEY_PLACEHOLDER");
					Password = desEntry.encrypt(Password);
				} catch (Exception e) {
					 
				}
				operatePropertiesFile.changeValueByPropertyName(ProFilePath+"/sxxl.properties", "PWD", Password);
				
			}else
			{
				OperatePropertiesFile operatePropertiesFile = new OperatePropertiesFile ();
				operatePropertiesFile.changeValueByPropertyName(ProFilePath+"/sxxl.properties", "USERID", "");
				operatePropertiesFile.changeValueByPropertyName(ProFilePath+"/sxxl.properties", "PWD", "");
			}
			
			// The application exits once the browser has been handed the login URL and the
			// settings are written.
			System.exit(0);
			
		}else{						
			JOptionPane.showMessageDialog(null,"登陆失败，请确认账号、密码是否输入正确!","提示",JOptionPane.INFORMATION_MESSAGE);
		}
	}

	private void initComponents() {
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE );
		//BackGroupd1.png
		JPanel panel = new JPanel() {

			ImageIcon img = new ImageIcon(getClass().getResource("/res/BackGroupd1.png"));
			
			public void paintComponent(Graphics g) {
				g.drawImage(img.getImage(), 0, 0, null);
				super.paintComponent(g);
			}
		};
		ImageIcon icon = new ImageIcon(getClass().getResource("/res/sxxl.png"));
		Image image = icon.getImage();
		setIconImage(image);
		panel.setBorder(new EmptyBorder(5, 5, 5, 5));
		panel.setOpaque(false);
		setContentPane(panel);
		
		GroupLayout layout = new GroupLayout(panel);
		panel.setLayout(layout);
		// Automatic gaps add spacing between components and at the container edges on top of the
		// fixed sizes given below.
		layout.setAutocreateGaps(true);
		layout.setAutocreateContainerGaps(true);

		addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowOpened(java.awt.event.WindowEvent evt)
				{
					formWindowOpened(evt);
				}
			});

		jLabelEmpty = new JLabel();
		jLabelEmpty.setText("");

		jLabelHelp = new JLabel();
		jLabelHelp.setText("");
		jLabelHelp.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jLabelHelp.addMouseListener(new MouseAdapter() 
			{
				public void mouseClicked(MouseEvent evt)
				{
					jLabelHelpMouseClicked(evt);
				}
			});

		jLabelUserID = new JLabel();
		jLabelUserID.setText("账号");
		jLabelUserID.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelPwd = new JLabel();
		jLabelPwd.setText("密码");
		jLabelPwd.setHorizontalAlignment(SwingConstants.RIGHT);

		bSaveUserInfo = new JCheckBox();
		bSaveUserInfo.setText("记住密码");
		// "Remember password" starts checked, so credentials are saved unless the user clears it.
		bSaveUserInfo.setSelected(true);
		bSaveUserInfo.setOpaque(false);

		jUserID = new JTextField();
		jPassword = new JPasswordField();
		
		jHostMain = new JRadioButton();
		jHostMain.setText("主站");
		jHostMain.setSelected(true);
		jHostMain.setHorizontalAlignment(SwingConstants.RIGHT);
		jHostMain.setOpaque(false);
		// Host reloads are tied to mouseClicked, so changing the selection with the keyboard does
		// not refresh the pane.
		jHostMain.addMouseListener(new MouseAdapter() 
			{
				public void mouseClicked(MouseEvent evt)
				{
				 	jHostMainMouseClicked(evt);
				}
			});

		jHostTelecom = new JRadioButton();
		jHostTelecom.setText("电信");
		jHostTelecom.setHorizontalAlignment(SwingConstants.CENTER);
		jHostTelecom.setOpaque(false);
		jHostTelecom.addMouseListener(new MouseAdapter() 
			{
				public void mouseClicked(MouseEvent evt)
				{
					jHostTelecomMouseClicked(evt);
				}
			});

		jHostCNC = new JRadioButton();
		jHostCNC.setText("网通");
		jHostCNC.setHorizontalAlignment(SwingConstants.CENTER);
		jHostCNC.setOpaque(false);
		jHostCNC.addMouseListener(new MouseAdapter() 
			{
				public void mouseClicked(MouseEvent evt)
				{
					jHostCNCMouseClicked(evt);
				}
			});

		jHostTieTong = new JRadioButton();
		jHostTieTong.setText("铁通");
		jHostTieTong.setHorizontalAlignment(SwingConstants.RIGHT);
		jHostTieTong.setOpaque(false);
		jHostTieTong.addMouseListener(new MouseAdapter() 
			{
				public void mouseClicked(MouseEvent evt)
				{
					jHostTieTongMouseClicked(evt);
				}
			});

		jHostElse = new JRadioButton();
		jHostElse.setText("其他");
		jHostElse.setHorizontalAlignment(SwingConstants.RIGHT);
		jHostElse.setOpaque(false);
		jHostElse.addMouseListener(new MouseAdapter() 
			{
				public void mouseClicked(MouseEvent evt)
				{
					jHostElseMouseClicked(evt);
				}
			});
		
		
		buttonGroup1 = new ButtonGroup();
		buttonGroup1.add(jHostMain);
		buttonGroup1.add(jHostTelecom);
		buttonGroup1.add(jHostCNC);
		buttonGroup1.add(jHostTieTong);
		buttonGroup1.add(jHostElse);
		
		jButtonLogin = new JButton();
		jButtonLogin.setText("登陆");
		jButtonLogin.setOpaque(false);
		jButtonLogin.setHorizontalAlignment(SwingConstants.CENTER);
		jButtonLogin.setHorizontalTextPosition(SwingConstants.LEADING);
		jButtonLogin.addActionListener(new ActionListener() 
			{
				public void actionPerformed(java.awt.event.ActionEvent  evt)
				{
					jButtonLoginActionPerformed(evt);
				}
			});

		jLabelTop = new JLabel();

		jEditorPaneAD = new JEditorPane();
		jEditorPaneAD.setEditable(false);
		jEditorPaneAD.addHyperlinkListener(new HyperlinkListener() {
				
				public void hyperlinkUpdate(HyperlinkEvent evt)
				{
					jEditorPaneADHyperlinkUpdate(evt);
				}
			});
 		// The pane starts loading before the window is shown; on failure the error is printed and
 		// the pane stays empty.
 		try
		{
			jEditorPaneAD.setPage (new URL("http://www.portal.example/Tmpl/user/login_ad2.html"));
		}
		catch(IOException e1)
		{
			e1.printStackTrace();
		}

		
		// Horizontal Group  
		GroupLayout.ParallelGroup hrp11 = layout.createParallelGroup();
			hrp11.add(jLabelUserID, 60, 60, 60).add(jHostMain, 60, 60, 60);

		GroupLayout.ParallelGroup hrp12 = layout.createParallelGroup();
			hrp12.add(jUserID, 90, 90, 90).add(jHostTelecom, 90, 90, 90);

		GroupLayout.ParallelGroup hrp13 = layout.createParallelGroup();
			hrp13.add(jLabelPwd, 60, 60, 60).add(jHostCNC, 60, 60, 60);

		GroupLayout.ParallelGroup hrp14 = layout.createParallelGroup();
			hrp14.add(jPassword, 90, 90, 90).add(jHostTieTong, 90, 90, 90);
			
		GroupLayout.ParallelGroup hrp15 = layout.createParallelGroup();
			hrp15.add(bSaveUserInfo, 80, 80, 80).add(jHostElse, 80, 80, 80);

		GroupLayout.ParallelGroup hrp16 = layout.createParallelGroup();
			hrp16.add(jButtonLogin, 78, 78, 78);

		GroupLayout.SequentialGroup hrp1 = layout.createSequentialGroup();
			hrp1.add(hrp11);
			hrp1.add(hrp12);
			hrp1.add(hrp13);
			hrp1.add(hrp14);
			hrp1.add(hrp15);
			hrp1.add(hrp16);

		GroupLayout.ParallelGroup hrp17 = layout.createParallelGroup();
			hrp17.add(jLabelHelp, 25, 25, 25);
			hrp17.add(jLabelEmpty, 25, 25, 25);

		GroupLayout.SequentialGroup  hrp2 = layout.createSequentialGroup();
			hrp2.add(jLabelTop, 460, 460, 460);
			hrp2.add(hrp17);

		// Three horizontal bands share one parallel group: banner with help label, the 503-pixel
		// HTML pane, and the form columns.
		GroupLayout.ParallelGroup hGroup = layout.createParallelGroup();
			hGroup.add(hrp2);
			hGroup.add(jEditorPaneAD, 503, 503, 503);
					
			hGroup.add(hrp1);
			
		layout.setHorizontalGroup(hGroup);
			
					
		// Vertical Group 
		GroupLayout.ParallelGroup vGroup11 = layout.createParallelGroup(GroupLayout.BASELINE);
		vGroup11.add(jLabelUserID, 23, 23, 23);
		vGroup11.add(jUserID, 23, 23, 23);
		vGroup11.add(jLabelPwd, 23, 23, 23);
		vGroup11.add(jPassword, 23, 23, 23);
		vGroup11.add(bSaveUserInfo, 23, 23, 23);
		vGroup11.add(jButtonLogin, 25, 25, 25);
		
	   
		  
		GroupLayout.ParallelGroup vGroup12 = layout.createParallelGroup(GroupLayout.BASELINE);
			vGroup12.add(jHostMain, 23, 23, 23);
			vGroup12.add(jHostTelecom, 23, 23, 23);
			vGroup12.add(jHostCNC, 23, 23, 23);
			vGroup12.add(jHostTieTong, 23, 23, 23);
			vGroup12.add(jHostElse, 23, 23, 23);
	
				
		GroupLayout.SequentialGroup vGroup14 = layout.createSequentialGroup();
		
		vGroup14.add(jLabelHelp, 25, 25, 25);
		vGroup14.add(jLabelEmpty    , 45, 45, 45);
		
		GroupLayout.ParallelGroup vGroup13 = layout.createParallelGroup(GroupLayout.BASELINE);
			vGroup13.add(jLabelTop, 85, 85, 85);
			vGroup13.add(vGroup14);
								
		GroupLayout.SequentialGroup vGroup = layout.createSequentialGroup();
			vGroup.add(vGroup13);
			vGroup.add(jEditorPaneAD, 145, 145, 145);
			vGroup.add(vGroup11);
			vGroup.add(vGroup12);
		layout.setVerticalGroup(vGroup);

		// Centres the frame; on a 1920x1080 screen, x = (1920 - 545) / 2 = 687 and y = (1080 -
		// 378) / 2 = 351.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		setBounds((screenSize.width - DEFAULT_WIDTH) / 2, (screenSize.height - DEFAULT_HEIGHT) / 2,
			DEFAULT_WIDTH, DEFAULT_HEIGHT);

	}
	/**
	 * Frame size used both by the constructor's setSize and by the centring in initComponents.
	 */
	public static final int DEFAULT_WIDTH = 545;
	public static final int DEFAULT_HEIGHT = 378;

}
