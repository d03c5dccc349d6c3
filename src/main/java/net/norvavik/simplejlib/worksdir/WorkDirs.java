package net.norvavik.simplejlib.worksdir;

//  ワークディレクトリを表すクラス


public class WorkDirs {
    
    
    
}
