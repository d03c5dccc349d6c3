package net.norvavik.simplejlib.workdirs;

//  ワークディレクトリ群を生成するビルダークラス

public class WorkDirsBuilder {

    // 作業ディレクトリ群を親に持つHOMEディレクトリ
    String baseDir = System.getenv("HOME");

    // 作業ディレクトリ名のリスト (baseデイレクトリの配下のディレクトリ名)
    String workDirs[] = new String[]{"works01","works02", "works03", "works04"};
    
    
    
}
